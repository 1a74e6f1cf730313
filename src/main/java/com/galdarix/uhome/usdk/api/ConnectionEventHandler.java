/*
 * Handles connection-level events for an ApiClient. After a server connect error it marks every
 * known device unavailable, notifies listeners and releases the connection. If the client is
 * started, it then sends the start request again, waits for the answer on the same thread, and
 * reports success or failure. Received packets are parsed and sent to the client's notifier or
 * handlers according to their event type. The handler keeps no state of its own and works only
 * through the owner's fields and methods.
 */
package com.galdarix.uhome.usdk.api;

import android.text.TextUtils;

import com.galdarix.uhome.net.client.listener.ConnectionListener;
import com.galdarix.uhome.net.client.model.ConnectEvent;
import com.galdarix.uhome.net.client.model.PendingPacket;
import com.galdarix.uhome.net.client.model.ReceivedPacket;
import com.galdarix.uhome.usdk.message.ResultEvent;
import com.galdarix.uhome.usdk.util.CertUtils;
import com.galdarix.uhome.usdk.util.SdkLog;

import java.util.ArrayList;

class ConnectionEventHandler implements ConnectionListener {

    final ApiClient owner;

    ConnectionEventHandler(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public void onServerConnectError(String error) {
        SdkLog.error("the server connect is error :" + error);
        // Devices are marked unavailable and listeners are told before the connection is released.
        // The event uses the same type 39 as a pushed list change, so listeners see the outage
        // even when no reconnect follows.
        uSDKDeviceManager.getSingleInstance().setDeviceAllStatus(uSDKDeviceStatusConst.STATUS_UNAVAILABLE);
        ResultEvent result = new ResultEvent(uSDKDeviceManager.getSingleInstance().getDeviceList());
        result.setType(39);
        owner.notifier.notifyDeviceListChanged(result);
        owner.releaseConnection();

        // Reconnection runs only while the started flag is set; otherwise, after the cleanup
        // above, the error is only logged.
        if (owner.started.get()) {
            SdkLog.info("reconnection server begin!");

            if (owner.context == null) {
                SdkLog.error("restart sdk fail,because context is null!");
                owner.onReconnectFail();
                return;
            }

            StringBuffer ret = new StringBuffer();
            StringBuffer errDesc = new StringBuffer();

            // A null packet means the start request could not be built, so there is nothing to
            // wait on.
            PendingPacket capacket = owner.sendStartRequest(owner.context, ret.toString(), errDesc.toString());
            if (capacket == null) {
                SdkLog.error("reconnect sdk fail,because build packet error.");
                owner.onReconnectFail();
                return;
            }

            // wait up to 5 seconds for the server's answer
            synchronized (capacket) {
                // An interrupted or failed wait is only printed, and the code then reads whatever
                // result the packet holds.
                try {
                    capacket.wait(5000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ResultEvent resultEvent = capacket.getResult();
            if (resultEvent == null) {
                SdkLog.error("reconnect sdk fail,because server not answer!");
                // Removes the unanswered request by its id before reporting failure.
                owner.removePendingRequest(capacket.getRequestId());
                owner.onReconnectFail();
                return;
            }

            // Result codes other than OK, including an expired cert, report onReconnectFail.
            uSDKErrorConst retConst = (uSDKErrorConst) resultEvent.getSource();
            if (uSDKErrorConst.RET_USDK_OK == retConst) {
                SdkLog.info("reconnect sdk sucess!");
                owner.onReconnectSuccess();
                // restoreSession runs after onReconnectSuccess and before the subscriptions cached
                // in the notification center are sent again.
                owner.restoreSession();

                // 重连后重新订阅
                owner.resubscribe(uSDKNotificationCenter.defaultCenter().getSubscribeCache());

            } else if (retConst == uSDKErrorConst.ERR_VERIFY_CERT_EXPIRATION) {
                SdkLog.debug("reconnect find local cert file is expired,so try to download cert file");
                // The expired local cert is cleared, and a new download starts when a serial
                // number is known, but this attempt still ends in onReconnectFail.
                owner.clearLocalCert(owner.context);
                String serilNo = owner.getSerialNumber(owner.context);
                if (!TextUtils.isEmpty(serilNo)) {
                    owner.downloadCert(owner.context, serilNo, CertUtils.getCertPath());
                } else {
                    SdkLog.error("reconnect find retry download cert file fail.");
                }
                owner.onReconnectFail();
            } else {
                SdkLog.error("reconnect sdk fail,result is " + retConst);
                owner.onReconnectFail();
            }
        } else {
            SdkLog.error("the sdk is not start,so not reconnection!");
        }
    }

    @Override
    public void onPacketReceived(ReceivedPacket packet) {
        SdkLog.debug("BizReceiveEvent onReceive packet!");
        if (packet == null) {
            SdkLog.error("BizReceiveEvent onReceive packet is null");
            return;
        }
        // A packet that the parser cannot turn into an event comes back as null and is dropped
        // without a log entry.
        ResultEvent pushMsg = owner.packetParser.parse(packet);
        if (pushMsg == null) {
            return;
        }
        SdkLog.info("receive push event,type is " + pushMsg.getType());
        // Each listed type goes either to one notifier method or, for 49, to the owner's
        // cancellation handler; types not listed are ignored.
        switch (pushMsg.getType()) {
            case 40:
            case 51:
            case 52:
                owner.notifier.notifyDeviceMessage(pushMsg);
                return;
            case 50:
                owner.notifier.notifyBusissnessMessage(pushMsg);
                return;
            case 73:
                owner.notifier.notifySubDeviceMessage(pushMsg);
                return;
            case 85:
                owner.notifier.notifyInsideException(pushMsg);
                return;
            case 53:
                owner.notifier.notifySessionException(pushMsg);
                return;
            case 66:
                owner.notifier.notifyDeviceBindMessage(pushMsg);
                return;
            case 68:
                owner.notifier.notifyDeviceUnBindMessage(pushMsg);
                return;
            case 49:
                owner.handleDeviceCancellation(pushMsg);
                return;
            case 39:
                // The pushed list is compared with the manager's current list, and the comparison
                // fills changeDeviceList. Listeners are told only when it reports a change, and
                // then they get only the changed devices.
                ArrayList<uSDKDevice> deviceList = (ArrayList<uSDKDevice>) pushMsg.getSource();
                if (deviceList == null)
                    return;
                ArrayList<uSDKDevice> changeDeviceList = new ArrayList<>();
                boolean changeFlag = uSDKDeviceManager.getSingleInstance().compareDevList(deviceList, changeDeviceList);
                SdkLog.debug("compareDevList result:" + changeFlag + ", the changeList size:" + changeDeviceList.size());
                if (changeFlag) {
                    ResultEvent result = new ResultEvent(changeDeviceList);
                    result.setType(39);
                    owner.notifier.notifyDeviceListChanged(result);
                }
        }
    }

    /**
     * Connect and disconnect events are received here but trigger no action.
     */
    @Override
    public void onConnected(ConnectEvent event) {
    }

    @Override
    public void onDisconnected(ConnectEvent event) {
    }
}
