package com.renroria.yunlong;

/**
 * Empty class with no members.
 */
public class DataBindingInfo {}
