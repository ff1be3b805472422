/*
 * Stores event reminders by eventId. eventDate is held in epoch milliseconds, as the upcoming-list
 * query divides it by 1000 before reading it as unixepoch, and that query compares UTC calendar
 * dates, so events earlier today still count.
 */
package com.weldevik.harvestmarket.storage.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.weldevik.harvestmarket.models.EventReminderModel

@Dao
interface EventAlarmReminderDAO {

    /**
     * Saving an eventId again replaces the earlier reminder.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(eventReminderModel: EventReminderModel)

    @Query("SELECT * FROM event_reminder_list WHERE eventId = :eventId")
    fun getEventReminder(eventId: Long): EventReminderModel?

    @Query("SELECT * FROM event_reminder_list WHERE isEnableAlarm = 1 AND date(eventDate/1000, 'unixepoch') >= date('now') ORDER BY eventDate ASC")
    fun getEventReminderList(): List<EventReminderModel>?

    @Query("SELECT * FROM event_reminder_list ORDER BY eventDate ASC")
    fun getAllEventsReminderList(): List<EventReminderModel>?

    @Query("UPDATE event_reminder_list SET isEnableAlarm = :isEnabled WHERE eventId = :eventId")
    fun updateEventReminder(isEnabled: Long, eventId: Long)

    @Query("DELETE FROM event_reminder_list WHERE eventId = :eventId")
    fun deleteEvent(eventId: Long)

    /**
     * Removes the row only while its alarm is enabled; a disabled reminder stays.
     */
    @Query("DELETE FROM event_reminder_list WHERE eventId = :eventId AND isEnableAlarm = 1")
    fun deleteEventAlarm(eventId: Long)

    @Query("DELETE FROM event_reminder_list")
    fun clearTable()
}
