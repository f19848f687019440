/*
 * Declares an empty public class with no fields or methods.
 */
package androidx;

public class n25 {}
