/*
 * Holds a year with a list of months, each month holding its own list of day numbers, as a plain
 * nested data holder with getters and setters.
 */
package app.bean;

import java.util.List;

public class DateBean {

    public Integer year;

    public List<MonthBean> monthBeanList;

    public DateBean() {

    }

    /**
     * Keeps the given list reference itself, so later changes to that list show through this
     * object; null is accepted for both arguments.
     */
    public DateBean(Integer year, List<MonthBean> monthBeanList) {
        this.year = year;
        this.monthBeanList = monthBeanList;
    }

    public List<MonthBean> getMonthBeanList() {
        return monthBeanList;
    }

    public Integer getYear() {
        return year;
    }

    public void setMonthBeanList(List<MonthBean> monthBeanList) {
        this.monthBeanList = monthBeanList;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // monthBeanList prints through the list's own toString, and MonthBean has no toString
        // override, so each month appears as default object text.
        return "DateBean{"
                + "year="
                + year
                + ", monthBeanList="
                + monthBeanList
                + "}";
    }

    public static class MonthBean {

        private Integer month;

        /**
         * Day numbers of this month, stored as given; nothing here checks their range, order or
         * duplicates.
         */
        private List<Integer> day;

        public MonthBean() {

        }

        public MonthBean(Integer month, List<Integer> day) {
            this.month = month;
            this.day = day;
        }

        public List<Integer> getDay() {
            return day;
        }

        public Integer getMonth() {
            return month;
        }

        public void setDay(List<Integer> day) {
            this.day = day;
        }

        public void setMonth(Integer month) {
            this.month = month;
        }
    }
}
