// Stand-in for the OpenInstall SDK: obfuscated name of listener.AppInstallAdapter, kept as written.
package f.g.a.e;

public abstract class a {
    public abstract void onInstall(f.g.a.f.a appData);
}
