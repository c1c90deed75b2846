/*
 * Holds the recipient, subject and body of a sent message without change, for /showmail.jsp to
 * read. resultMessage holds the body text, not a status.
 */
package com.sun.j2ee.blueprints.mailerapp;

/**
 * The e-mail that was sent, as the showmail page shows it.
 */
public class ResultBean {

  private final String emailAddress;
  private final String subject;
  private final String resultMessage;

  public ResultBean( String emailAddress, String subject, String resultMessage ) {
    this.emailAddress = emailAddress;
    this.subject = subject;
    this.resultMessage = resultMessage;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public String getSubject() {
    return subject;
  }

  public String getResultMessage() {
    return resultMessage;
  }
}
