/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.renroria.yunlong.bean;

public class Ceshi {}
