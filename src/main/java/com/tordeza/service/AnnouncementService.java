/*
 * Downloads an XML announcement over HTTP on the IntentService worker thread. It opens
 * AnnouncementActivity with the announcement's address when the server marks it to show and its
 * version is newer than the one saved in shared preferences. parseAnnouncement turns the root
 * element's direct children version, show and address into a map, which onHandleIntent checks in
 * that order. The new version is saved before the activity starts, so the same version does not
 * open the activity again. Any exception from the connection, the parsing or the number conversion
 * is printed and dropped.
 */
package com.tordeza.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.tordeza.activity.AnnouncementActivity;
import com.tordeza.base.tools.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class AnnouncementService extends IntentService {
  public static ChangeQuickRedirect changeRedirect;

  public AnnouncementService() {
    super("AnnouncementService");
  }

  @Override protected void onHandleIntent(Intent intent) {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { intent }, this, changeRedirect, false, 5800)) {
      PatchProxy.accessDispatchVoid(new Object[] { intent }, this, changeRedirect, false, 5800);
    } else {
      try {

        String path = "http://www.app-portal.example/resource/announcement/announcement.xml";
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        try {
        conn.setReadTimeout(5000);
        conn.setRequestMethod("GET");
        // Any status other than 200 skips parsing and returns quietly; the finally block still
        // disconnects.
        if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
          InputStream is = conn.getInputStream();
          try {
          HashMap<String, String> result = parseAnnouncement(is);
          if (result != null) {
            // Boolean.valueOf is true only for "true" in any letter case; a missing show element
            // gives null and thus false.
            if (!Boolean.valueOf(result.get("show"))) {
              return;
            }
            // A missing or non-numeric version throws NumberFormatException, which the outer catch
            // prints.
            int version = Integer.valueOf(result.get("version"));
            int localVerion = SharedPreferencesUtils.getIntParam(this.getApplicationContext(), "announcement_version", 0);
            // The stored default is 0; for example, server version 3 against a stored 3 returns
            // here, while 4 goes on.
            if (version <= localVerion) {
              return;
            }
            String address = result.get("address");
            if (TextUtils.isEmpty(address)) {
              return;
            }
            SharedPreferencesUtils.saveIntParam(this.getApplicationContext(), "announcement_version", version);
            AnnouncementActivity.start(this.getApplicationContext(), address);
          }

          // The early returns above skip this call but still run both finally blocks, closing the
          // stream and the connection.
          stopSelf();
          } finally {
            is.close();
          }
        }
        } finally {
          conn.disconnect();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Returns a map holding whichever of version, show and address appear as element children of the
   * root; a later duplicate element overwrites an earlier one. Each value is the first child
   * node's text, so an element with no content makes getFirstChild return null and the call throw.
   */
  public HashMap<String, String> parseAnnouncement(InputStream is)
      throws IOException, ParserConfigurationException, SAXException {
    if (changeRedirect != null && PatchProxy.isSupport(new Object[] { is }, this, changeRedirect, false, 5801)) {
      return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[] { is }, this, changeRedirect, false, 5801);
    } else {
      HashMap<String, String> result = new HashMap<String, String>();
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      // 不加载外部实体
      builder.setEntityResolver(new EntityResolver() {
        // Every external entity or DTD resolves to empty input, so the parser reads nothing from
        // outside the stream.
        @Override public InputSource resolveEntity(String publicId, String systemId) {
          return new InputSource(new StringReader(""));
        }
      });
      Document document = builder.parse(is);
      Element root = document.getDocumentElement();
      NodeList items = root.getChildNodes();
      for (int i = 0; i < items.getLength(); i++) {
        Node node = items.item(i);
        if (Node.ELEMENT_NODE == node.getNodeType()) {
          Element employee = (Element) node;
          if ("version".equals(employee.getNodeName())) {
            result.put("version", employee.getFirstChild().getNodeValue());
          } else if ("show".equals(employee.getNodeName())) {
            result.put("show", employee.getFirstChild().getNodeValue());
          } else if ("address".equals(employee.getNodeName())) {
            result.put("address", employee.getFirstChild().getNodeValue());
          }
        }
      }
      return result;
    }
  }
}
