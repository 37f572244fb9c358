/*
 * Bridges share requests from Lua in a Cocos2d-x game to WeChat and reports each outcome to one
 * registered Lua callback. doShareToWX parses a JSON request and gets the shared IWXAPI through
 * registerApi. It then picks a builder by sharetype, and the builder sends a SendMessageToWX
 * request. The sharing flag marks a pending share. Results arrive through the share callbacks
 * registered in init, or through onResume, which reports 2 if a share is still pending.
 * onShareRespHandler clears the flag, calls the Lua listener once on the GL thread and then
 * releases it, so addScriptListener must be called before each share.
 */
package com.pridarel.thirdparty.weixin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.ShareRet;
import com.pridarel.utils.ImageUtil;
import com.pridarel.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class WXShareHelper {
	
	/**
	 * Handle of the Lua function that receives the next result; 0 means none is registered.
	 */
	private static int mListener = 0;
	/**
	 * Byte limit passed to bmpToByteArray for every thumbnail.
	 */
	private static int MAX_WEIXIN_IMAGE_BYTES = 32768;  ///32K
	/**
	 * Cached API shared by all share builders; registerApi must have run before any of them uses
	 * it.
	 */
	private static IWXAPI mWXapi = null;
	
	private static String mAppid = "";
	private static final int THUMB_SIZE = 150;
	
	private static boolean sharing = false;
	/**
	 * Status codes of this class, sent to Lua alongside SDK codes: 1 when WeChat is not installed,
	 * 2 from onResume while a share is pending.
	 */
	private static int CUSTOM_WX_ERROR_UNINSTALL = 1;
	private static int CUSTOM_WX_ERROR_UNKNOWN = 2;

	public static String getAppid() {
		return mAppid;
	}
		
	/**
	 * Call once before sharing: success reports status 0, and error or cancel passes on the SDK
	 * retCode.
	 */
	public static void init(){
		
		ShareApi.getInstance().regShareCallBack(new ShareCallBack() {
			@Override
			public void onSuccess(ShareRet shareRet) {
				onShareRespHandler(0);
			}
			
			@Override
			public void onError(ShareRet shareRet) {
				Log.d("Share", "分享失败  " + "分享路径：" + shareRet.shareType.name() + " 错误码：" + shareRet.retCode + " 错误信息：" + shareRet.retMsg + " 透传信息：" + shareRet.extInfo);
				onShareRespHandler(shareRet.retCode);
			}
			
			@Override
			public void onCancel(ShareRet shareRet) {
				onShareRespHandler(shareRet.retCode);
			}
		});
	}
		
		
		
	/**
	 * Returns true while mWXapi has not been created yet; it gives false, with a toast, only when
	 * an existing API reports WeChat missing.
	 */
	public boolean isWXAppInstalled() {
		boolean bret = true;
		
		if(mWXapi != null && !mWXapi.isWXAppInstalled()){			
			ToastUtil.showToast(Cocos2dxActivity.getContext(), "请安装微信！", Toast.LENGTH_SHORT);
            bret = false;
        }
		
		return bret;
	}
	
	
	/**
	 * Builds a fresh API for appid on the UI thread and leaves the cached mWXapi and mAppid
	 * untouched.
	 */
	public static void doOpenWX(final String appid){
		Cocos2dxHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	IWXAPI wxapi = WXAPIFactory.createWXAPI(Cocos2dxActivity.getContext(), appid, false);

                if (wxapi.isWXAppInstalled()) {
                    wxapi.openWXApp();
                } else {
                     Toast.makeText(Cocos2dxActivity.getContext(),"请安装微信！" , Toast.LENGTH_SHORT).show();
                }

            }			
		});
	}
	

	
	public static void addScriptListener(int listener){
		mListener = listener;
	}
	
	/**
	 * Releasing the Lua reference and zeroing the handle keeps a later result from reaching the
	 * same function again; with no listener it does nothing.
	 */
	public static void removeScriptListener() {
		if(mListener != 0){
			Cocos2dxLuaJavaBridge.releaseLuaFunction(mListener);
			mListener = 0;
		}
	}
	
	/**
	 * The flag is cleared even when no listener is set, and the result is then dropped. The handle
	 * is copied because removeScriptListener may zero mListener before the runnable runs. For
	 * status 1 Lua receives the string return {status=1,type="wechat"}; a negative state means the
	 * Lua call failed.
	 */
	public static void onShareRespHandler(final int status) {
        sharing = false;
		if (mListener != 0) {
			final int tListener = mListener;
			
			Cocos2dxHelper.runOnGLThread(new Runnable() {		
				@Override
				public void run() {					
					String luaRet = "return {status=" + status + ",type=\"wechat\"}";
					int state = Cocos2dxLuaJavaBridge.callLuaFunctionWithString(tListener, luaRet);
					removeScriptListener();	
					if(state < 0){						
						Log.e("", "call lua ret " + state);	
						ToastUtil.showToast(Cocos2dxActivity.getContext(), "未知结果！" + state);
					}
				}
			});        
		}
	}
	
	public static void doShareToWX(String jsonArg) {
		try {
			// An empty argument, "{}" or a JSON error reports -1.
			if(TextUtils.isEmpty(jsonArg)){
				onShareRespHandler(-1);
			}
		    else {
		    	
		    	JSONObject jso = new JSONObject(jsonArg);
			    
			    if(jso.length() == 0){
					onShareRespHandler(-1);
				} else {
				
					// getString throws JSONException for any missing key, and the catch below
					// turns it into -1.
					registerApi(jso.getString("appid"));				
					if(!mWXapi.isWXAppInstalled()){
						ToastUtil.showToast(Cocos2dxActivity.getContext(), "请安装微信！", Toast.LENGTH_SHORT);
						onShareRespHandler(CUSTOM_WX_ERROR_UNINSTALL);
					} else {
						
						String sharetype = jso.getString("sharetype");			
						if("web".equals(sharetype)){
							shareWebType(jso.getString("title"), jso.getString("imgurl"), 
									jso.getString("weburl"), jso.getInt("wxscene"), jso.getString("desc"));
						}
						else if("appweb".equals(sharetype)){
							shareAppWebType(jso.getString("title"), jso.getString("desc"), jso.getString("weburl"),jso.getInt("wxscene"));					
						}
						else if("image".equals(sharetype)){
							shareImageType(jso.getString("imgpath"), jso.getInt("wxscene"));
						}
						else if("text".equals(sharetype)){
						}
						// Set after whichever branch ran, as long as WeChat is installed, so the
						// next onResume reports 2 unless a callback has cleared the flag first.
						sharing = true;
					}			
				}
			}			
			
		} catch (JSONException e) {
			String error = String.format("doShareToWX 配置解析失败:%1$s", e.getMessage());
			
			Log.e("doShareToWX config", error);
			onShareRespHandler(-1);
		}
	}
	
	/**
	 * Reuses the cached API unless none exists or appid differs from the last one. Calling twice
	 * with the same appid keeps one instance, and a new appid replaces it and updates mAppid.
	 */
	public static IWXAPI registerApi(String appid) {
		if(mWXapi == null || !mAppid.equals(appid)){
			mAppid = appid;
			
			mWXapi = WXAPIFactory.createWXAPI(Cocos2dxActivity.getContext(), appid, false);
		}
		return mWXapi;
	}
	
    private static void shareAppWebType(String title, String desc, String link, int scene) {
    	Bitmap bmp;   
    	
		// Looks up the launcher icon in mipmap by name at runtime to use as the thumbnail source.
		bmp = BitmapFactory.decodeResource(Cocos2dxActivity.getContext().getResources(), 
				Cocos2dxActivity.getContext().getResources().getIdentifier("ic_launcher", "mipmap", Cocos2dxActivity.getContext().getPackageName()));
		
		WXImageObject imgObj = new WXImageObject(bmp);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
		// The full bitmap is recycled after scaling because only the 150x150 thumbnail is used
		// below.
		bmp.recycle();
		msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, MAX_WEIXIN_IMAGE_BYTES ,true);
		msg.description = desc;
		msg.title = title;
		
		// 初始化一个WXWebpageObject对象
        WXWebpageObject webp = new WXWebpageObject();
        webp.webpageUrl = link;
        // This replaces the image object set above, so the message sent is a web link that carries
        // the icon thumbnail.
        msg.mediaObject = webp;
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = scene;
		mWXapi.sendReq(req);		
    }
	
	
	/**
	 * 分享图片到微信
	 * @param path
	 * @param scene
	 */
	private static void shareImageType(String path, int scene){
        // A missing file only shows a toast, and no result is reported to Lua for it.
        File file  = new File(path);
        if (!file.exists()) {
        	String tip = "图片不存在";
            Toast.makeText(Cocos2dxActivity.getContext(), tip + " path = " + path, Toast.LENGTH_LONG).show();
        } else {
        	try {
				WXImageObject imgObj = new WXImageObject();
				// WeChat receives the image by path, and the thumbnail is decoded from the same
				// file.
				imgObj.setImagePath(path);
				 
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;
				
				//设置缩略图
				Bitmap bmp = BitmapFactory.decodeFile(path);
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
				bmp.recycle();
				msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, MAX_WEIXIN_IMAGE_BYTES ,true);
				msg.description = "";
				msg.title = "";
				
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("appdata");
				req.message = msg;
				req.scene = scene;
				mWXapi.sendReq(req);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	
	/**
	 * 分享网页到微信
	 * @param title
	 * @param iconUrl
	 * @param linkUrl
	 * @param scene：会话：SendMessageToWX.Req.WXSceneSession、朋友圈：SendMessageToWX.Req.WXSceneTimeline
	 */
	private static void shareWebType(String title, String iconUrl, String linkUrl, int scene, String desc){
		// Checks title, icon URL and link in that order; the first empty one shows a toast and
		// nothing is sent.
		if(TextUtils.isEmpty(title)){
			Toast.makeText(Cocos2dxActivity.getContext(), String.format("title invalid：%s", title), Toast.LENGTH_LONG).show();
		} else if(TextUtils.isEmpty(iconUrl)){
			Toast.makeText(Cocos2dxActivity.getContext(), String.format("icon url invalid：%s", iconUrl), Toast.LENGTH_LONG).show();
		} else if(TextUtils.isEmpty(linkUrl)){
			Toast.makeText(Cocos2dxActivity.getContext(), String.format("link url invalid：%s", linkUrl), Toast.LENGTH_LONG).show();
		} else {
			WXMediaMessage wxmsg = new WXMediaMessage();
			wxmsg.description = desc;
			wxmsg.title = title;
			// The icon is downloaded on the calling thread, and try-with-resources closes the
			// stream on both success and failure.
			try (InputStream iconStream = new URL(iconUrl).openStream()) {
				Bitmap bmp = BitmapFactory.decodeStream(iconStream);
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
				wxmsg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, MAX_WEIXIN_IMAGE_BYTES ,true);
				bmp.recycle();

				WXWebpageObject webp = new WXWebpageObject();
				webp.webpageUrl = linkUrl;
				wxmsg.mediaObject = webp;
				 
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// Unlike the other builders, the transaction here is the bare millisecond time
				// with no type prefix.
				req.transaction = String.valueOf(System.currentTimeMillis());
				req.message = wxmsg;
				 
				// A chat session stays one and any other value means the timeline. The other share
				// types pass the scene through unchanged.
				if (scene == SendMessageToWX.Req.WXSceneSession)
					req.scene = SendMessageToWX.Req.WXSceneSession;
				else
					req.scene = SendMessageToWX.Req.WXSceneTimeline;
				
				mWXapi.sendReq(req);
			} catch (MalformedURLException e) {
				Toast.makeText(Cocos2dxActivity.getContext(), "error url!" + e.getMessage(), Toast.LENGTH_LONG).show();
				e.printStackTrace();
			} catch (IOException e) {
				Toast.makeText(Cocos2dxActivity.getContext(), "error io !" + e.getMessage(), Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	}
	
	/**
     *  构造一个用于请求的唯一标识
     */
    private static String buildTransaction(final String type) {
        // Appends the current millisecond time to the type, so "img" at 12345 ms gives "img12345",
        // and a null type gives "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    
    /**
     * Meant to be called when the activity resumes; a share still flagged at that point is
     * reported to Lua as 2.
     */
    public static void onResume(Context ctx){
    	if(sharing){
    		onShareRespHandler(CUSTOM_WX_ERROR_UNKNOWN);//未知错误
    	}
    }
}
