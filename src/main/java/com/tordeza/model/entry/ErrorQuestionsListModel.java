package com.tordeza.model.entry;

/**
 * The data of ErrorQuestionDataResModel (the wrong questions of a mock exam). No code reads any
 * of its fields.
 */
public class ErrorQuestionsListModel {
}
