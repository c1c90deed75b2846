package com.sun.j2ee.blueprints.mailerapp;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Front controller of the mailer, mapped to /control/*: shows the pages.
 */
public class MailerControlServlet extends HttpServlet {

  public void doGet( final HttpServletRequest request,
                     final HttpServletResponse response )
                     throws ServletException, IOException {
    final String action = request.getPathInfo();
    String page;
    if ("/index".equals(action) || "/entermaildata".equals(action)) {
      page = action + ".jsp";
    } else {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    request.getRequestDispatcher(page).forward(request, response);
  }

  public void doPost( final HttpServletRequest request,
                      final HttpServletResponse response )
                      throws ServletException, IOException {
    doGet(request, response);
  }
}
