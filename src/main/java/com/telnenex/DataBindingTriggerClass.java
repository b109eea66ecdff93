/*
 * Declares an empty public class with no fields or methods.
 */
package com.telnenex;

public class DataBindingTriggerClass {
}
