package com.renroria.yunlong.utils;

/**
 * 通讯录排序的另一个名字，规则见 ContactPinyinComparator。
 */
public class ContactPingyinComparator extends ContactPinyinComparator {
}
