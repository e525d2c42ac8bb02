package com.renroria.yunlong.utils;

import com.renroria.yunlong.bean.contacts.Contact;

import java.util.Comparator;

/**
 * 通讯录排序：按分组字母 A-Z，"#"（非字母开头）排在最后；同一字母内按姓名拼音排。
 */
public class ContactPinyinComparator implements Comparator<Contact> {

    @Override
    public int compare(Contact a, Contact b) {
        // Null letters compare as "".
        String letterA = StringUtils.value(a.getLetter());
        String letterB = StringUtils.value(b.getLetter());
        if (!letterA.equals(letterB)) {
            // "#" sorts after every other letter, whichever side it is on.
            if ("#".equals(letterA)) {
                return 1;
            }
            if ("#".equals(letterB)) {
                return -1;
            }
            // Other letters use plain String order, so "A" comes before "B" and uppercase comes
            // before lowercase.
            return letterA.compareTo(letterB);
        }
        // Same letter, including both "#": order by full pinyin, so "李四" ("lisi") comes before
        // "刘一" ("liuyi").
        return PinyinUtils.getPingYin(a.getName()).compareTo(PinyinUtils.getPingYin(b.getName()));
    }
}
