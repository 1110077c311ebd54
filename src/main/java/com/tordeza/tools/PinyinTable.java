/*
 * Holds a public, static list of character-to-pinyin pairs that is filled with two entries when
 * the class loads. PinyinEntry is a pair whose fields are set only by its constructor and read
 * through its getters.
 */
package com.tordeza.tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼音表
 */
public class PinyinTable {

    public static class PinyinEntry {

        private String character;
        private String pinyin;

        public PinyinEntry(String character, String pinyin) {
            this.character = character;
            this.pinyin = pinyin;
        }

        public String getCharacter() {
            return character;
        }

        public String getPinyin() {
            return pinyin;
        }
    }

    /**
     * The list is public and not final, so any code can add, remove or replace entries after the
     * static block seeds it.
     */
    public static List<PinyinEntry> pinyinTable = new ArrayList<>();

    static {
        pinyinTable.add(new PinyinEntry("长", "chang"));
        pinyinTable.add(new PinyinEntry("重", "chong"));
    }
}
