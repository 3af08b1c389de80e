/*
 * Checks with JUnit that EncryptAQLUtils hashes the station and hsk names and builds RangeKey
 * bounds that hold the expected row keys. Each test builds keys with row, which puts the two fixed
 * hashes first, and tests membership with within.
 */
package util

import org.junit.Assert.{assertEquals, assertFalse, assertTrue}
import org.junit.Test

class EncryptAQLUtilsTest {

  // md5sum of "station-1" and "hsk-1"
  private val station = "1ede9ddb55d37d2f07ccbae4501ed5b5"
  private val hsk = "bc2029ab9a98b2ec2399ea32a269cd3b"
  private val hex = "ffffffffffffffffffffffffffffffff"

  private def row(fields: String*): String = (station +: hsk +: fields).mkString("|")

  /**
   * String comparison is lexicographic and inclusive at both ends, so a key equal to start or end
   * counts as inside.
   */
  private def within(range: RangeKey, key: String): Boolean = range.start <= key && key <= range.end

  @Test def stationIdIsMd5(): Unit =
    assertEquals(station, EncryptAQLUtils.getStationId("station-1"))

  @Test def stationIdHskJoinsBothHashes(): Unit =
    assertEquals(station + "|" + hsk, EncryptAQLUtils.getStationIdHSK("station-1", "hsk-1"))

  /**
   * Padding with all-f fields puts each row at the top of its date's hex keys, so the end date
   * stays inside while the next date falls out.
   */
  @Test def timeRangeHoldsEveryRowBetweenTheTimes(): Unit = {
    val range = EncryptAQLUtils.getRangeKey("station-1", "hsk-1", "20260101", "20260102")
    assertTrue(within(range, row("20260101", hex, hex, hex)))
    assertTrue(within(range, row("20260102", hex, hex, hex)))
    assertFalse(within(range, row("20260103", hex, hex, hex)))
  }

  @Test def attributeRangeHoldsOnlyThatAttribute(): Unit = {
    val range = EncryptAQLUtils.getRangeKey("station-1", "hsk-1", "temp", "20260101", "20260102")
    assertTrue(within(range, row("20260102", "temp", hex, hex)))
    assertFalse(within(range, row("20260102", "volt", hex, hex)))
    assertFalse(within(range, row("20260103", "temp", hex, hex)))
  }

  @Test def exactRowKeysDifferOnlyInTime(): Unit = {
    val range = EncryptAQLUtils.getRangeKey("station-1", "hsk-1", "temp", "d-7", "20260101", "20260102", "p")
    assertEquals(RangeKey(row("20260101", "temp", "d-7", "p"), row("20260102", "temp", "d-7", "p")), range)
  }
}
