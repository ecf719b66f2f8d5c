package com.amazon.whisperplay.discovery;

/**
 * A key of a discovery filter: its name and how its values are written as one attribute string
 * (comma separated).
 */
public class FilterKey {
    public static final FilterKey SERVICE_ID = new FilterKey("serviceIdentifier");
    public static final FilterKey CHANNEL = new FilterKey("channel");

    private final String name;

    public FilterKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toAttributeString(Iterable values) {
        StringBuilder sb = new StringBuilder();
        for (Object v : values) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(v);
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilterKey && ((FilterKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
