package com.draralix.www.client.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * 客户端版本号
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientVersionCode {
}
