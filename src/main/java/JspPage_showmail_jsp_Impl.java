/*
 * Renders the confirmation page shown after a message is sent. It reads a ResultBean stored under
 * the request-scope attribute result and shows the bean's address, subject and result message. The
 * bean must be in request scope before this page runs; if it is absent, an InstantiationException
 * stops rendering and is handed to the page context's exception handling. Each bean value passes
 * through escapeHtml before printing, so characters with meaning in HTML appear as plain text. The
 * finally block flushes the buffered writer and releases the page context.
 */
import com.hp.mwlabs.j2ee.containers.servlet.jsp.AbstractJspPage;
import com.sun.j2ee.blueprints.mailerapp.ResultBean;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class JspPage_showmail_jsp_Impl extends AbstractJspPage {

  /**
   * Returns the information string for this servlet.
   *
   * @return the information string.
   */
  public String getServletInfo() {
    return "javax.servlet.jsp.JspPage implementation for '/showmail.jsp'";
  }

  /**
   * Services an HTTP request for this servlet.
   *
   * @param  request  Object that contains the request the client has made
   *                  of the servlet.
   *
   * @param  response  Object that contains the response the servlet sends
   *                   to the client.
   */
  public void _jspService( final HttpServletRequest request,
                           final HttpServletResponse response )
                           throws ServletException, IOException {
    final PageContext pageContext = JspFactory.getDefaultFactory()
                                              .getPageContext(this,
                                                              request,
                                                              response,
                                                              null,
                                                              true,
                                                              8192,
                                                              true);

    final JspWriter out = pageContext.getOut();

    try {
      // Set the default response content type
      response.setContentType("text/html;charset=ISO-8859-1");

      // This comment block is written before the bean lookup, so it is already in the writer's
      // buffer if the lookup fails.
      out.write("<!--\n" +
      " % $Id: showmail.jsp,v 1.1.2.3 2001/04/10 01:35:53 devuser Exp $\n" +
      " % Copyright 2001 Sun Microsystems, Inc. All rights reserved.\n" +
      " % Copyright 2001 Sun Microsystems, Inc. Tous droits r&eacute;serv&eacute;s.\n" +
      "-->\n" +
      "\n");
      ResultBean result = null;

      // The result bean must already be present in request scope
      synchronized (request) {
        // Looks only in request scope; a bean with the same name in session or application scope
        // is not found.
        result = (ResultBean) pageContext.getAttribute("result", PageContext.REQUEST_SCOPE);

        if (result == null) {
          // The exception carries the attribute name result, and the catch below passes it on like
          // any other failure.
          throw new InstantiationException("result");
        }
      }

      out.write("\n" +
      "\n" +
      "<html>\n" +
      "<head>\n" +
      "<title>J2EE[tm] Blueprints: Blueprints Mailer > Sent Message\n" +
      "Confirmation</title>\n" +
      "</head>\n" +
      "<body>\n" +
      "\n");

      out.write("<table cellpadding=\"10\" width=\"100%\">\n" +
      "<tr bgcolor=\"#333333\">\n" +
      "<td align=\"right\"><a href=\"");
      out.print(request.getContextPath());
      out.write("/control/index\"><font\n" +
      "face=\"sans-serif\" color=\"#FFFFFF\" size=\"+2\">Blueprints Mailer</font></a></td>\n" +
      "</tr>\n" +
      "</table>\n");
      out.write("\n" +
      "\n" +
      "<h2>Sent Message Confirmation</h2>\n" +
      "\n" +
      "<p>The following message has been sent to <code>");
      // A null getter result prints as the text null, because escapeHtml converts its argument
      // with String.valueOf.
      out.print(escapeHtml(result.getEmailAddress()));
      out.write("</code> with subject <b>");
      out.print(escapeHtml(result.getSubject()));
      out.write("</b>.</p>\n" +
      "\n" +
      "<pre><code>");
      // Inside pre, the line breaks and spacing of the result message are kept, while escaping
      // still stops a < in the message from opening a tag.
      out.print(escapeHtml(result.getResultMessage()));
      out.write("</code></pre>\n" +
      "\n" +
      "</body>\n" +
      "</html>\n");
    }
    catch (Throwable e) {
      pageContext.handlePageException(e);
    }
    finally {
      pageContext.getOut().flush();
      JspFactory.getDefaultFactory().releasePageContext(pageContext);
    }
  }

  /**
   * Replaces & < > " and ' with entity references and copies every other character unchanged; for
   * example a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. The buffer starts at the input length
   * and grows as the entities lengthen the output.
   */
  private static String escapeHtml(Object value) {
    String s = String.valueOf(value);
    StringBuffer buf = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': buf.append("&amp;"); break;
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }

  /**
   * Returns a string representation of this servlet.
   *
   * @return a string representation of this servlet.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append(this.getClass().getName());
    buf.append("[info=").append(getServletInfo()).append("]");
    return buf.toString();
  }
}
