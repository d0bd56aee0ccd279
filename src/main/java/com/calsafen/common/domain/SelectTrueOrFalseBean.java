package com.calsafen.common.domain;

/**
 * 判断题
 */
public class SelectTrueOrFalseBean {
}
