/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.dallatia.camviewplus.customwidget.dialog;

public final class EmptyDialogHolder {
}
