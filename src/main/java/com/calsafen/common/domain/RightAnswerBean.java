/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.calsafen.common.domain;

public class RightAnswerBean {
}
