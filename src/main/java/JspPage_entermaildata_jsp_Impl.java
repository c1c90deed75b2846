/*
 * Renders the HTML form for sending an e-mail, topped by a header bar that links back to the index
 * action. Each request gets a page context from the default JSP factory and writes its markup
 * through that context's buffered writer. The finally block then flushes the writer and releases
 * the context. The form posts the fields mail_emailaddress, mail_subject and mail_message to the
 * sendMail action under the request's context path.
 */
import com.hp.mwlabs.j2ee.containers.servlet.jsp.AbstractJspPage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class JspPage_entermaildata_jsp_Impl extends AbstractJspPage {

  /**
   * Returns the information string for this servlet.
   *
   * @return the information string.
   */
  public String getServletInfo() {
    return "javax.servlet.jsp.JspPage implementation for '/entermaildata.jsp'";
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
    // The arguments are: no error page URL, the page takes part in an HTTP session, an
    // 8192-character output buffer, and auto-flush when that buffer fills.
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

      out.write("\n\n" +
      "<html>\n" +
      "<head>\n" +
      "</head>\n" +
      "\n" +
      "<body>\n" +
      "\n");
      out.write("<html>\n" +
      "<head>\n" +
      "<title>J2EE[tm] Blueprints: Blueprints Mailer > Send an E-mail</title>\n" +
      "</head>\n" +
      "<body>\n" +
      "\n");

      out.write("<table cellpadding=\"10\" width=\"100%\">\n" +
      "<tr bgcolor=\"#333333\">\n" +
      "<td align=\"right\"><a href=\"");
      // Prefixing the context path keeps the link valid wherever the application is mounted. Under
      // /mailer the link becomes /mailer/control/index; in the root context, where the path is
      // empty, it becomes /control/index.
      out.print(request.getContextPath());
      out.write("/control/index\"><font\n" +
      "face=\"sans-serif\" color=\"#FFFFFF\" size=\"+2\">Blueprints Mailer</font></a></td>\n" +
      "</tr>\n" +
      "</table>\n");

      out.write("\n" +
      "\n" +
      "<h2>Send an E-mail</h2>\n" +
      "\n" +
      "<p>Please use the form below to send an e-mail.</p>\n" +
      "\n" +
      "<form name=\"email\"\n" +
      "action=\"");
      out.print(request.getContextPath());
      // The input names below become the POST parameter names sent to /control/sendMail, so
      // renaming an input changes what the receiver gets.
      out.write("/control/sendMail\"\n" +
      "method=\"POST\">\n" +
      "\n" +
      "<table border=\"0\" bgcolor=\"#EEEEEE\" cellpadding=\"5\" cellspacing=\"0\">\n" +
      "<tr>\n" +
      "<td><b>To:</b></td> <td><input type=\"text\" size=\"40\"\n" +
      "name=\"mail_emailaddress\"></td>\n" +
      "</tr>\n" +
      "<tr>\n" +
      "<td><b>Subject:</b></td>\n" +
      "<td><input type=\"text\" size=\"40\" name=\"mail_subject\"></td>\n" +
      "</tr>\n" +
      "<tr>\n" +
      "<td><b>Message:</b></td>\n" +
      "<td><textarea name=\"mail_message\" cols=\"40\" rows=\"5\" wrap=\"soft\"></textarea></td>\n" +
      "</tr>\n" +
      "<tr>\n" +
      "<td align=\"right\" colspan=\"2\">\n" +
      "<input type=\"reset\" value=\"Clear Form\">\n" +
      "<input type=\"submit\" value=\"Send Message\">\n" +
      "</td>\n" +
      "</tr>\n" +
      "</table>\n" +
      "</form>\n" +
      "\n" +
      "</body>\n" +
      "</html>\n");
    }
    catch (Throwable e) {
      // Any Throwable raised while writing, runtime errors included, is handed to the page context
      // instead of propagating straight out of this method.
      pageContext.handlePageException(e);
    }
    finally {
      // Flushing first pushes whatever remains in the buffer to the client while the context is
      // still live. Releasing then hands the context back to the factory, after which it must not
      // be used.
      pageContext.getOut().flush();
      JspFactory.getDefaultFactory().releasePageContext(pageContext);
    }
  }

  /**
   * Returns a string representation of this servlet.
   *
   * @return a string representation of this servlet.
   */
  public String toString() {
    // Gives the class name followed by [info=...] holding the text from getServletInfo, so any
    // change to that string shows up here too.
    StringBuffer buf = new StringBuffer();
    buf.append(this.getClass().getName());
    buf.append("[info=").append(getServletInfo()).append("]");
    return buf.toString();
  }
}
