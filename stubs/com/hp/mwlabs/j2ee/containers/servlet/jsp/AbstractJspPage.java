/*
 * Stand-in for the base class of compiled JSP pages in the container the
 * pages of mailer were compiled for, which can't be had. It only hands each
 * request to the page's _jspService and calls jspInit/jspDestroy.
 */
package com.hp.mwlabs.j2ee.containers.servlet.jsp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

public abstract class AbstractJspPage extends HttpServlet implements HttpJspPage {

  public void init() throws ServletException {
    jspInit();
  }

  public void destroy() {
    jspDestroy();
  }

  public void jspInit() {
  }

  public void jspDestroy() {
  }

  protected void service( final HttpServletRequest request,
                          final HttpServletResponse response )
                          throws ServletException, IOException {
    _jspService(request, response);
  }
}
