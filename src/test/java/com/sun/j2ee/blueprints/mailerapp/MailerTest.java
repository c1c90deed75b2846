package com.sun.j2ee.blueprints.mailerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mailer's pages through its web.xml in an embedded Jetty, with the
 * JSP runtime started as jetty:run starts it.
 */
public class MailerTest {

  private static final String BANNER = "<a href=\"/control/index\"><font";

  private static Server server;

  @BeforeClass
  public static void start() throws Exception {
    server = new Server(0);
    Configuration.ClassList.setServerDefault(server).addBefore(
        "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
        "org.eclipse.jetty.annotations.AnnotationConfiguration");
    server.setHandler(new WebAppContext("src/main/webapp", "/"));
    server.start();
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
  }

  @Test
  public void homePageLinksToTheForm() throws Exception {
    String page = fetch("/control/index", null);
    assertTrue(page, page.contains("<h2>Blueprints Mailer</h2>"));
    assertTrue(page, page.contains("<a href=\"/control/entermaildata\">"));
    assertTrue(page, page.contains(BANNER));
  }

  @Test
  public void composeFormPostsTheThreeFields() throws Exception {
    String page = fetch("/control/entermaildata", null);
    assertTrue(page, page.contains("action=\"/control/sendMail\"\nmethod=\"POST\""));
    assertTrue(page, page.contains("name=\"mail_emailaddress\""));
    assertTrue(page, page.contains("name=\"mail_subject\""));
    assertTrue(page, page.contains("name=\"mail_message\""));
    assertTrue(page, page.contains(BANNER));
  }

  /** GETs the path, or POSTs the form body to it when one is given. */
  private static String fetch(String path, String form) throws Exception {
    HttpURLConnection connection = (HttpURLConnection)
        new URL("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + path)
            .openConnection();
    if (form != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(form.getBytes(StandardCharsets.UTF_8));
      }
    }
    assertEquals(200, connection.getResponseCode());
    try (InputStream in = connection.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
    }
  }
}
