/*
 * Robolectric tests for what the game sends through uploadRoleData and nativeZF. Each test
 * launches MainActivity, then sends JSON as the game would. It then checks what reached the Xiaomi
 * stub (submittedRoles, lastBuyInfo), the recording channel, or the MainActivity log. Pay results
 * come from the stub's pay code, which a test changes with setPayCode; the default -18004 gives a
 * failure log.
 */
package com.galrevex.jiuzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.velvonex.api.ChannelApi;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoleAndPayTest {

    /**
     * Only dataType varies: the other role fields are fixed, so r42, level 12, vip 3 and balance
     * 80 recur in later assertions.
     */
    private static String role(int dataType) {
        return "{\"dataType\":" + dataType + ",\"serverId\":\"s1\",\"serverName\":\"一服\",\"roleId\":\"r42\","
                + "\"roleName\":\"青云\",\"roleLevel\":12,\"roleVip\":3,\"roleBalance\":\"80\",\"guildName\":\"天机阁\","
                + "\"versionCode\":\"14\",\"serverOpenTime\":\"1765000000\",\"combat\":\"5300\"}";
    }

    /**
     * The price of 6 is expected to come back as the MiBuyInfo amount.
     */
    private static final String ORDER = "{\"price\":6,\"cpOrderId\":\"cp-1\",\"productId\":\"gold60\",\"goodsName\":\"60元宝\","
            + "\"goodsCount\":1,\"productDesc\":\"60元宝\",\"callbackUrl\":\"https://pay.example/notify\"}";

    @Test
    public void roleUploadSubmitsTheRoleToXiaomi() {
        GameHost.launch();
        EgretNativeAndroid.current.callFromGame("uploadRoleData", role(2));
        // The expected text is the stub RoleData's toString format. Level 12 arrives as a string,
        // and zoneName takes the guild name, 天机阁.
        assertEquals("level=12 roleId=r42 roleName=青云 serverId=s1 serverName=一服 zoneName=天机阁",
                MiCommplatform.getInstance().submittedRoles.get(0).toString());
    }

    @Test
    public void roleUploadTypeFollowsTheGamesDataType() {
        GameHost.RecordingChannel channel = new GameHost.RecordingChannel();
        ChannelApi.getInstance().setChannel(channel);
        GameHost.launch();
        for (int dataType = 1; dataType <= 5; dataType++) {
            EgretNativeAndroid.current.callFromGame("uploadRoleData", role(dataType));
        }
        // Three malformed role payloads follow: the combat key renamed, text that is not JSON, and
        // an empty combat value.
        EgretNativeAndroid.current.callFromGame("uploadRoleData", role(2).replace("\"combat\"", "\"power\""));
        EgretNativeAndroid.current.callFromGame("uploadRoleData", "not json");
        EgretNativeAndroid.current.callFromGame("uploadRoleData", role(2).replace("\"5300\"", "\"\""));

        // Copying keeps removeIf from altering the channel's own record. The filter drops the
        // lifecycle calls that launch added.
        List<String> uploads = new ArrayList<>(channel.calls);
        uploads.removeIf(call -> !call.startsWith("uploadRoleInfo"));
        // Across the five types and the three malformed payloads, exactly three uploads are
        // expected, in the order 2, 1, 3; the number after uploadRoleInfo is what the channel
        // received.
        assertEquals(Arrays.asList("uploadRoleInfo 2 r42", "uploadRoleInfo 1 r42", "uploadRoleInfo 3 r42"), uploads);
    }

    @Test
    public void payHandsTheOrderAndTheRoleToXiaomi() {
        GameHost.launch();
        MiCommplatform xiaomi = MiCommplatform.getInstance();
        // Uploading role 3 first gives the payment the lv, vip, balance and roleId extras.
        EgretNativeAndroid.current.callFromGame("uploadRoleData", role(3));
        // Pay code 0 makes the stub report success, which MainActivity logs as its first
        // MainActivity-tagged message.
        xiaomi.setPayCode(0);

        EgretNativeAndroid.current.callFromGame("nativeZF", ORDER);
        MiBuyInfo first = xiaomi.lastBuyInfo;
        assertEquals(6, first.getAmount());
        // cpUserInfo carries the same order id as cpOrderId.
        assertEquals(first.getCpOrderId(), first.getCpUserInfo());
        Bundle extra = first.getExtraInfo();
        assertEquals("12", extra.getString("lv"));
        assertEquals("3", extra.getString("vip"));
        assertEquals("80", extra.getString("balance"));
        assertEquals("r42", extra.getString("roleId"));
        assertEquals("sdk返回支付成功", ShadowLog.getLogsForTag("MainActivity").get(0).msg);

        EgretNativeAndroid.current.callFromGame("nativeZF", ORDER);
        // The same payload sent twice yields two different cpOrderIds, so the id sent to Xiaomi is
        // not just the game's cp-1 each time.
        assertNotEquals(first.getCpOrderId(), xiaomi.lastBuyInfo.getCpOrderId());
    }

    @Test
    public void unpaidAndFailedPaymentsFailWhileProcessingWaits() {
        GameHost.launch();
        List<String> results = new ArrayList<>();
        // Before any role is uploaded the order still goes to Xiaomi, without the role's extra info.
        results.add(payAndLog());
        assertNull(MiCommplatform.getInstance().lastBuyInfo.getExtraInfo());
        EgretNativeAndroid.current.callFromGame("uploadRoleData", role(3));
        results.add(payAndLog());
        MiCommplatform.getInstance().setPayCode(-18003);
        results.add(payAndLog());
        MiCommplatform.getInstance().setPayCode(-18006);
        results.add(payAndLog());
        // The default -18004 gives a failure log both before and after the role upload, and -18003
        // fails too, but -18006 logs nothing under MainActivity.
        assertEquals(Arrays.asList("[sdk返回支付失败]", "[sdk返回支付失败]", "[sdk返回支付失败]", "[]"), results);
    }

    private static String payAndLog() {
        // Clearing first makes each result hold only this payment's messages. List.toString
        // renders them as "[...]", or "[]" when nothing was logged.
        ShadowLog.clear();
        EgretNativeAndroid.current.callFromGame("nativeZF", ORDER);
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("MainActivity").forEach(item -> logged.add(item.msg));
        return logged.toString();
    }
}
