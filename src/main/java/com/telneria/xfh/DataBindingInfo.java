/*
 * Declares an empty public class with no fields or methods.
 */
package com.telneria.xfh;

public class DataBindingInfo {
}
