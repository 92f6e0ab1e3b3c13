/*
 * Builds maps from field names to display names by reflecting over a class's own declared fields,
 * not inherited ones: dist keeps fields marked Note, while distFiter keeps fields marked NoteQuery
 * and tags each key with a type prefix.
 */
package com.tallavel.generation.annotations;

import java.lang.reflect.Field;
import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

public class AnnotationUtil {
    /**
     * 根据传入对象从注解中拿名称
     */
    public static Map<String, String> dist(Class cls) {
        Map<String, String> dist = new HashMap<String, String>();
        //拿到class中定义的字段
        Field fields[] = cls.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            boolean hasAnnotation = field.isAnnotationPresent(Note.class);
            if (hasAnnotation) {
                //拿字段名称
                String key = field.getName();
                //拿到字段注解
                Note note = field.getAnnotation(Note.class);
                //拿注解名称
                String value = note.name();
                // Field names are unique within a class, so no put overwrites another; a field age
                // with name Age maps age to Age.
                dist.put(key, value);
            }
        }
        return dist;
    }

    /**
     * 拿到注解为NoteQuery的字段名称，转化成字典
     */
    public static Map<String, String> distFiter(Class cls) {
        Map<String, String> dist = new HashMap<String, String>();
        //拿到class中定义的字段
        Field fields[] = cls.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            boolean hasAnnotation = field.isAnnotationPresent(NoteQuery.class);
            // The name comes from Note because NoteQuery has no members, so a NoteQuery field is
            // expected to carry Note too.
            if (hasAnnotation) {
                //拿到字段注解
                Note note = field.getAnnotation(Note.class);
                //拿注解名称
                String name = note.name();
                //拿字段名称
                String column_name = field.getName();
                //按字段类型加前缀
                if (field.getType().equals(Date.class)) {
                    // Types must match exactly: java.sql.Date gets D_, an Integer field count
                    // becomes I_count, while int or java.util.Date fields fall to S_.
                    dist.put("D_" + column_name, name);
                } else if (field.getType().equals(Integer.class)) {
                    dist.put("I_" + column_name, name);
                } else {
                    dist.put("S_" + column_name, name);
                }
            }
        }
        return dist;
    }
}
