package hindi.calendar.panchanglalaram.Service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * broadcast message received locally
     *
     * @param msg string message to broadcast
     */
    private void broadcastMessage(String msg) {
        // Receivers must register for this exact action string to get the broadcast.
        Intent pushNotification = new Intent("pushNotification");
        // Null when the payload lacks a "webURL" key.
        pushNotification.putExtra("message", msg);
        // Local broadcasts stay inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
    }

    //When the FCM message arrives this method is called
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Getting the webURL value from the data payload
        String message = remoteMessage.getData().get("webURL");

        //Broadcasting the message to notify that new message has arrived
        broadcastMessage(message);
    }
}
