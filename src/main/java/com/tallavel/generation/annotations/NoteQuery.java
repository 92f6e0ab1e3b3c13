/*
 * Marker annotation with no members, kept at runtime so AnnotationUtil.distFiter can pick which
 * fields go into its prefixed map.
 */
package com.tallavel.generation.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD) //可用在字段上
@Retention(RetentionPolicy.RUNTIME) //将注解编译到class文件，在运行时可通过反射拿到该注解
@Documented //注解表明这个注解在javadoc中是可读的
public @interface NoteQuery {//注解类型以“@interface”标识。

}
