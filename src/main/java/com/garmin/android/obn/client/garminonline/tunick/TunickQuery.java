package com.garmin.android.obn.client.garminonline.tunick;

import android.content.Context;

import app.io.IoUtils;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.garminonline.query.AbstractQuery;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class TunickQuery extends AbstractQuery<List<TunickFile>> {

    private final byte[] body;
    private final int recordCount;

    public TunickQuery(final Context context, final byte[] body) {
        this(context, body, 1);
    }

    public TunickQuery(final Context context, final byte[] body, final int recordCount) {
        super(context);

        this.body = body;
        this.recordCount = recordCount;
    }

    @Override
    protected String getUrl() {
        return "SOUND";
    }

    @Override
    protected void writeRequest(final HttpURLConnection conn) throws QueryException {
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        conn.setRequestProperty("Content-Length", String.valueOf(body == null ? 0 : body.length));
        if (body != null) {
            AbstractQuery.setRequestMethod(conn, "POST");
            final OutputStream outputStream = openOutputStream(conn);
            try {
                outputStream.write(body);
            }
            catch (IOException e) {
                throw new ConnectionException("Tunick request failed", e, 1);
            }
            finally {
                IoUtils.flushAndClose(outputStream);
            }
        }
    }

    @Override
    protected List<TunickFile> parseResponse(final HttpURLConnection conn) throws QueryException {
        final InputStream inputStream = openInputStream(conn);

        final DataInputStream dis = new DataInputStream(inputStream);

        final ArrayList<TunickFile> list = new ArrayList<TunickFile>(recordCount);
        try {
            for (int i = 0; i < recordCount; i++) {
                final TunickFile record = new TunickFile();
                TunickParser.parse(dis, record);
                list.add(record);
            }
        }
        finally {
            IoUtils.drainAndClose(dis);
        }
        return list;
    }
}
