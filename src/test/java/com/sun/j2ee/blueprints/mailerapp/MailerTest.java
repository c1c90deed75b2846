/*
 * Starts a GreenMail SMTP server and a Jetty server once for the whole class, each on a free port.
 * It points JavaMail's system properties at GreenMail, so the servlet's send reaches it. Each test
 * fetches a page over HTTP and checks the HTML, and the send tests also check GreenMail's
 * mailboxes.
 */
package com.sun.j2ee.blueprints.mailerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mailer's pages through its web.xml in an embedded Jetty, with the
 * JSP runtime started as jetty:run starts it, sending to an embedded GreenMail.
 */
public class MailerTest {

  /**
   * A link back to the home page that each tested page is expected to carry.
   */
  private static final String BANNER = "<a href=\"/control/index\"><font";

  private static Server server;
  private static GreenMail greenMail;

  @BeforeClass
  public static void start() throws Exception {
    greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
    greenMail.start();
    // These are set before any send because the servlet reads the system properties on every send,
    // in this same JVM.
    System.setProperty("mail.smtp.host", "localhost");
    System.setProperty("mail.smtp.port", String.valueOf(greenMail.getSmtp().getPort()));

    // Port 0 gives an ephemeral port, and fetch later reads the actual port from the connector.
    server = new Server(0);
    // Annotation scanning is inserted into the default configuration list, so container
    // initializers run when the web app starts.
    Configuration.ClassList.setServerDefault(server).addBefore(
        "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
        "org.eclipse.jetty.annotations.AnnotationConfiguration");
    server.setHandler(new WebAppContext("src/main/webapp", "/"));
    server.start();
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
    greenMail.stop();
  }

  @Before
  public void clearMail() throws Exception {
    // Purging the mailboxes keeps each test's message count free of mail from earlier tests.
    greenMail.purgeEmailFromAllMailboxes();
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
    // The page puts a newline between the action and method attributes, and the assertion expects
    // exactly that.
    assertTrue(page, page.contains("action=\"/control/sendMail\"\nmethod=\"POST\""));
    assertTrue(page, page.contains("name=\"mail_emailaddress\""));
    assertTrue(page, page.contains("name=\"mail_subject\""));
    assertTrue(page, page.contains("name=\"mail_message\""));
    assertTrue(page, page.contains(BANNER));
  }

  @Test
  public void sendMailDeliversAndConfirms() throws Exception {
    // URLEncoder turns "1 < 2" into "1+%3C+2", and "%40" is '@'. The servlet gets the decoded
    // values, so the page shows the subject HTML-escaped while the received mail keeps "1 < 2".
    String page = fetch("/control/sendMail", "mail_emailaddress=jo%40example.com"
        + "&mail_subject=" + URLEncoder.encode("1 < 2", "UTF-8") + "&mail_message=Hello+Jo");
    assertTrue(page, page.contains("sent to <code>jo@example.com</code> with subject <b>1 &lt; 2</b>"));
    assertTrue(page, page.contains("<pre><code>Hello Jo</code></pre>"));
    MimeMessage[] received = greenMail.getReceivedMessages();
    assertEquals(1, received.length);
    assertEquals("jo@example.com", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
    assertEquals("1 < 2", received[0].getSubject());
    // trim drops any line break around the body text.
    assertEquals("Hello Jo", received[0].getContent().toString().trim());
  }

  @Test
  public void failedSendShowsTheErrorPage() throws Exception {
    // An empty address makes the servlet take its error branch.
    String page = fetch("/control/sendMail", "mail_emailaddress=&mail_subject=s&mail_message=m");
    assertTrue(page, page.contains("<h2>Error</h2>"));
    assertTrue(page, page.contains("Illegal address"));
    assertTrue(page, page.contains("<a href=\"/control/index\">Try Again!</a>"));
    // No message reaches GreenMail when the address is rejected.
    assertEquals(0, greenMail.getReceivedMessages().length);
  }

  /** GETs the path, or POSTs the form body to it when one is given. */
  private static String fetch(String path, String form) throws Exception {
    // The first connector is the one that Server(0) created.
    HttpURLConnection connection = (HttpURLConnection)
        new URL("http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + path)
            .openConnection();
    if (form != null) {
      // Enabling output makes HttpURLConnection send a POST.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(form.getBytes(StandardCharsets.UTF_8));
      }
    }
    // A non-200 response fails here, before getInputStream would throw.
    assertEquals(200, connection.getResponseCode());
    try (InputStream in = connection.getInputStream()) {
      // ISO-8859-1 maps each byte to one char, so decoding cannot fail whatever the page's
      // charset.
      return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
    }
  }
}
