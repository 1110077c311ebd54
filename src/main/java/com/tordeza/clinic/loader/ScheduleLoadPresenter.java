/*
 * Declares an empty presenter class; it has no members at all.
 */
package com.tordeza.clinic.loader;

public class ScheduleLoadPresenter {
}
