/*
 * Renders the mailer's landing page: a header bar linking back to the index action, a short
 * description of the mini-application, feedback and website links, and a link that opens the
 * send-mail form through the entermaildata action. Its only dynamic content is the request's
 * context path, inserted before each internal link. A page context from the default JSP factory
 * supplies the buffered writer. The finally block flushes that writer and releases the context
 * whether or not writing succeeded.
 */
import com.hp.mwlabs.j2ee.containers.servlet.jsp.AbstractJspPage;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class JspPage_index_jsp_Impl extends AbstractJspPage {

  /**
   * Returns the information string for this servlet.
   *
   * @return the information string.
   */
  public String getServletInfo() {
    return "javax.servlet.jsp.JspPage implementation for '/index.jsp'";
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
    // No error page, session participation on, and an 8192-character buffer with auto-flush, so
    // output builds up in the buffer until it fills or is flushed.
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

      // This leading HTML comment is sent to the browser as part of the page source.
      out.write("<!--\n" +
      " % $Id: index.jsp,v 1.1.2.4 2001/04/11 23:18:21 devuser Exp $\n" +
      " % Copyright 2001 Sun Microsystems, Inc. All rights reserved.\n" +
      " % Copyright 2001 Sun Microsystems, Inc. Tous droits r&eacute;serv&eacute;s.\n" +
      "-->\n" +
      "\n" +
      "<html>\n" +
      "<head>\n" +
      "<title>J2EE[tm] Blueprints: Blueprints Mailer</title>\n" +
      "</head>\n" +
      "<body>\n" +
      "\n");

      out.write("<table cellpadding=\"10\" width=\"100%\">\n" +
      "<tr bgcolor=\"#333333\">\n" +
      "<td align=\"right\"><a href=\"");
      // An empty context path, as in the root context, yields /control/index; under /mailer the
      // same code yields /mailer/control/index.
      out.print(request.getContextPath());
      out.write("/control/index\"><font\n" +
      "face=\"sans-serif\" color=\"#FFFFFF\" size=\"+2\">Blueprints Mailer</font></a></td>\n" +
      "</tr>\n" +
      "</table>\n");
      out.write("\n" +
      "\n" +
      "<h2>Blueprints Mailer</h2>\n" +
      "\n" +
      "<p>The Java<font size=\"-2\"><sup>TM</sup></font> Pet Store is a\n" +
      "full-fledged business-to-consumer application which showcases many of\n" +
      "the best practices brought to you by the J2EE<font\n" +
      "size=\"-2\"><sup>TM</sup></font> Blueprints program.</p>\n" +
      "\n" +
      "<p>The Blueprints Mailer attempts to make these best practices more\n" +
      "accessible to J2EE application developers by presenting a subset of\n" +
      "the Java Pet Store's features in a bite-size mini-application.</p>\n" +
      "\n" +
      "<p>Please send any feedback regarding this mini-application to <a\n" +
      "href=\"mailto:feedback@samples-team.example\">feedback@samples-team.example</a>. Please\n" +
      "also visit our website at <a\n" +
      "href=\"http://docs.samples-team.example/guides\"><code>http://docs.samples-team.example/guides</code></a>\n" +
      "for more information.</p>\n" +
      "\n" +
      "<a href=\"");
      // This is the only link on the page that leads into the send-mail form; it targets the
      // entermaildata action under the same context path.
      out.print(request.getContextPath());
      out.write("/control/entermaildata\">Try the\n" +
      "Blueprints Mailer</a>\n" +
      "\n" +
      "</body>\n" +
      "</html>\n");
    }
    catch (Throwable e) {
      // Every Throwable raised while writing, Errors included, goes to the page context's
      // exception handling, and the finally block still runs afterwards.
      pageContext.handlePageException(e);
    }
    finally {
      // Order matters: the buffered output is flushed while the context is still live, because the
      // next line hands the context back to the factory.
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
    // Produces the class name followed by [info=] around getServletInfo's text, so its output
    // tracks any change to that string.
    StringBuffer buf = new StringBuffer();
    buf.append(this.getClass().getName());
    buf.append("[info=").append(getServletInfo()).append("]");
    return buf.toString();
  }
}
