/*
 * Routes each request by its path info: /index and /entermaildata go straight to the JSP of the
 * same name, /sendMail sends a message built from three form fields and then goes to a result page
 * or an error page, and any other path gets a 404. POST is handled exactly like GET, so the form
 * can post to /sendMail.
 */
package com.sun.j2ee.blueprints.mailerapp;

import java.io.IOException;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Front controller of the mailer, mapped to /control/*: shows the pages
 * and sends the e-mail that the form posts to /control/sendMail.
 */
public class MailerControlServlet extends HttpServlet {

  public void doGet( final HttpServletRequest request,
                     final HttpServletResponse response )
                     throws ServletException, IOException {
    // A request for the bare mapping has null path info, which matches no branch and so gets a
    // 404.
    final String action = request.getPathInfo();
    String page;
    if ("/index".equals(action) || "/entermaildata".equals(action)) {
      // For example, "/index" becomes "/index.jsp", a path from the context root.
      page = action + ".jsp";
    } else if ("/sendMail".equals(action)) {
      page = sendMail(request);
    } else {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    // Only the /index, /entermaildata and /sendMail branches reach this forward.
    request.getRequestDispatcher(page).forward(request, response);
  }

  public void doPost( final HttpServletRequest request,
                      final HttpServletResponse response )
                      throws ServletException, IOException {
    doGet(request, response);
  }

  /**
   * Sends the posted e-mail over SMTP, with JavaMail's settings
   * (mail.smtp.host, mail.smtp.port) taken from the system properties.
   *
   * @return the page that shows the result.
   */
  private String sendMail( final HttpServletRequest request ) {
    final String emailAddress = request.getParameter("mail_emailaddress");
    final String subject = request.getParameter("mail_subject");
    final String text = request.getParameter("mail_message");
    try {
      // A new Session is built from the system properties on each send, so the SMTP host and port
      // set before the call are the ones used.
      final MimeMessage message = new MimeMessage(Session.getInstance(System.getProperties()));
      // An empty address makes InternetAddress throw, so the flow goes to the error page and
      // nothing is sent.
      message.setRecipient(Message.RecipientType.TO, new InternetAddress(emailAddress));
      message.setSubject(subject);
      message.setText(text);
      Transport.send(message);
    } catch (MessagingException e) {
      // The exception text becomes the message that /error.jsp shows.
      request.setAttribute("error_message", e.getMessage());
      return "/error.jsp";
    }
    // The bean is set only after a send that succeeded.
    request.setAttribute("result", new ResultBean(emailAddress, subject, text));
    return "/showmail.jsp";
  }
}
