package com.dordelor.sdk;

/** 自动生成资源索引类，不能够修改
 * 资源索引有两种使用方法：
 * 1、在java代码中使用资源的整型id。用法：R.type.filename
 * 例如：R.layout.main，R.drawable.icon
 * 
 * 2、在java代码或XML文件中，通过资源名称的字符串。用法：@[packagename:]type/filename
 * 例如：@string/hello_world
 */
public final class R {

	public static final class string {
		public static final int app_name = 0x7f070000;

	}

	public static final class drawable {
		public static final int yw_1222_0335 = 0x7f02008b;
		public static final int yw_1222_0335_mwua = 0x7f02008c;
	}
}
