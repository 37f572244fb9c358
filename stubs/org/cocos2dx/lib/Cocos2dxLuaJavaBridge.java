/*
 * Stand-in for Cocos2d-x's Lua bridge (the Lua VM is native): it keeps each string delivered to
 * each Lua function handle, and the handles released.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Cocos2dxLuaJavaBridge {
	public static final Map<Integer, List<String>> delivered = new HashMap<>();
	public static final Set<Integer> released = new HashSet<>();

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		delivered.computeIfAbsent(luaFunctionId, k -> new ArrayList<>()).add(value);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		released.add(luaFunctionId);
		return 0;
	}
}
