import com.hp.mwlabs.j2ee.containers.servlet.jsp.AbstractJspPage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Shows a failure message and a link back to the start page.
 */
public class JspPage_error_jsp_Impl extends AbstractJspPage {

  /**
   * Returns the information string for this servlet.
   *
   * @return the information string.
   */
  public String getServletInfo() {
    return "javax.servlet.jsp.JspPage implementation for '/error.jsp'";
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
    // Same setup as the other pages: no error page of its own, a session, and an 8192-byte
    // autoflushing buffer.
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

      out.write("<!--\n" +
      " % $Id: error.jsp,v 1.1.2.3 2001/04/10 01:35:52 devuser Exp $\n" +
      " % Copyright 2001 Sun Microsystems, Inc. All rights reserved.\n" +
      " % Copyright 2001 Sun Microsystems, Inc. Tous droits r&eacute;serv&eacute;s.\n" +
      "-->\n" +
      "\n" +
      "<html>\n" +
      "<head>\n" +
      "<title>J2EE[tm] Blueprints: Blueprints Mailer > Error</title>\n" +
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
      "</table>\n" +
      "\n" +
      "\n" +
      "<h2>Error</h2>\n" +
      "\n" +
      "<p>We had problems processing your e-mail.</p>\n" +
      "\n");
      // The attribute is printed as it stands. When it is absent, print writes the text "null".
      out.print(request.getAttribute("error_message"));
      out.write("\n" +
      "\n" +
      "<p><a href=\"");
      // The context path prefix keeps the retry link working under any deployment path; with the
      // root context it is "/control/index".
      out.print(request.getContextPath());
      out.write("/control/index\">Try Again!</a></p>\n" +
      "\n" +
      "</body>\n" +
      "</html>\n");
    }
    catch (Throwable e) {
      // Runtime exceptions and errors alike end up in the container's error handling through the
      // page context.
      pageContext.handlePageException(e);
    }
    finally {
      // Flush first, then release; the context is not touched after it goes back to the factory.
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
    StringBuffer buf = new StringBuffer();
    buf.append(this.getClass().getName());
    buf.append("[info=").append(getServletInfo()).append("]");
    return buf.toString();
  }
}
