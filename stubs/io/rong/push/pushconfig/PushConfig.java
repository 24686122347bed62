// Stand-in for RongCloud push (PushConfig): which vendor pushes are switched on.
package io.rong.push.pushconfig;

public class PushConfig {
    public boolean hwPush, miPush, meizuPush, oppoPush, vivoPush;

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableHWPush(boolean enable) {
            config.hwPush = enable;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            // Only the flag is set; the ids and keys passed here and in the two builders below are
            // dropped, unlike the SDK, which keeps them.
            config.miPush = true;
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            config.meizuPush = true;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.oppoPush = true;
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            config.vivoPush = enable;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
