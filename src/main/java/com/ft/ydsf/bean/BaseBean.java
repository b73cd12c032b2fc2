package com.ft.ydsf.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 基础 Bean
 * </pre>
 */
public class BaseBean implements Serializable {
}
