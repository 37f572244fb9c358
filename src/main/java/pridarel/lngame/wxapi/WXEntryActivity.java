/*
 * Handles WeChat callbacks through the inherited SDK entry activity and also passes share results
 * on to the share helper.
 */
package pridarel.lngame.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;
import com.pridarel.thirdparty.weixin.WXShareHelper;

public class WXEntryActivity extends YSDKWXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
        // Only send-message responses reach the helper; every other response type gets only the
        // superclass handling.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            WXShareHelper.onShareRespHandler(resp.errCode);
        }
    }
}
