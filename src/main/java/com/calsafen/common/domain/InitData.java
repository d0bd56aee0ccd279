/*
 * Serializable pair of a session string and a UserBean, set and read through plain accessors.
 */
package com.calsafen.common.domain;

import java.io.Serializable;

public class InitData implements Serializable{
	private String SESSION;
	private UserBean user;
	public String getSESSION() {
		return SESSION;
	}
	public void setSESSION(String sESSION) {
		SESSION = sESSION;
	}
	public UserBean getUser() {
		return user;
	}
	public void setUser(UserBean user) {
		this.user = user;
	}
	
}
