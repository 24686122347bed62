package com.lzy.okgo.callback;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for OkGo's FileCallback: writes the response body to a file and hands on that file. */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this(new File(Environment.getExternalStorageDirectory(), "download").getPath(), destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // The name comes only from the URL path here; OkGo's FileCallback tries the
            // Content-Disposition header first.
            String path = response.request().url().encodedPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) name = "download_" + System.currentTimeMillis();
        }
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);
        // No download progress is reported here, unlike OkGo's.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        }
        return file;
    }
}
