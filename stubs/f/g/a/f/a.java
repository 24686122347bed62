// Stand-in for the OpenInstall SDK: obfuscated name of model.AppData, kept as written.
package f.g.a.f;

public class a {
    private final String channel;
    private final String data;

    public a(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
