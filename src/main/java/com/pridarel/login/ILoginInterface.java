/*
 * The sign-in provider that LoginApi hands each Lua request's JSON to.
 */
package com.pridarel.login;

public abstract class ILoginInterface {

	public abstract void doLoginReq(String json);

	public abstract String getType();
}
