package com.sun.j2ee.blueprints.mailerapp;

/**
 * The e-mail that was sent, as the showmail page shows it.
 */
public class ResultBean {

  public String getEmailAddress() {
    return null;
  }

  public String getSubject() {
    return null;
  }

  public String getResultMessage() {
    return null;
  }
}
