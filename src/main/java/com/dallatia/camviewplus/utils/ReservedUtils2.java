package com.dallatia.camviewplus.utils;

/**
 * Has no members.
 */
public final class ReservedUtils2 {}
