/*
 * Sends the text of a file as the body of a route-share POST. The file is read line by line when
 * getBody runs, each line is rewritten to end in CRLF, and the file is deleted right after
 * reading.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class RouteShareRequest extends BaseRequest
{
    private static final String requestName5 = "route-share";
    private static final String host2 = "gps-device";

    private File file;

    public RouteShareRequest(File file)
    {
        super(requestName5, postMethod, host2);

        this.file = file;
    }

    /**
     * Returns the text with CRLF after every line, including the last one; any IOException, such
     * as a missing file, yields "".
     */
    private String readFile(File file)
    {
        BufferedReader bufferedReader = null;
        try
        {
            bufferedReader = new BufferedReader(new FileReader(file));
            String inputLine;
            StringBuilder stringBuilder = new StringBuilder();
            while ((inputLine = bufferedReader.readLine()) != null)
            {
                stringBuilder.append(inputLine);
                stringBuilder.append(newline);
            }

            // The finally block also closes the reader, which covers the path where reading
            // throws.
            bufferedReader.close();

            return stringBuilder.toString();
        }
        catch (IOException ioe)
        {
        }
        finally
        {
            if (bufferedReader != null)
            {
                try
                {
                    bufferedReader.close();
                }
                catch (IOException e)
                {
                }
            }
        }

        return "";
    }

    @Override
    public String getBody()
    {
        String body = readFile(file);
        // The file is deleted whether or not reading succeeded, so a second build reads nothing
        // and gets an empty body.
        file.delete();

        // Adds one more CRLF after the file's own final CRLF.
        return body + newline;
    }
}
