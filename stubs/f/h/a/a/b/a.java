// Stand-in for OPPO (HeyTap) push: obfuscated name of callback.ICallBackResultService, kept as written.
package f.h.a.a.b;

public interface a {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onSetPushTime(int responseCode, String pushTime);
}
