package com.tordeza.base.tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The texts users see for response codes. They are read from ResponseCode's constant pairs (each
 * code constant XXX and its text XXX_MSG), not from ResponseCode's CODE_MAP.
 */
public class ResponseCodeShow {

    private static Map<String, String> texts;

    /** The text for the code, or null for a code without one. */
    public static synchronized String getMsg(String code) {
        if (texts == null) {
            texts = load();
        }
        return texts.get(code);
    }

    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<>();
        for (Field field : ResponseCode.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != String.class
                    || field.getName().endsWith("_MSG")) {
                continue;
            }
            try {
                Field text = ResponseCode.class.getField(field.getName() + "_MSG");
                map.put((String) field.get(null), (String) text.get(null));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // a constant without a text twin shows no text
            }
        }
        return map;
    }
}
