/*
 * Converts between the stored A/B test entity and AbTest, packing the group name and metadata into
 * a TestGroup.
 */
package app.mapper

import app.banks.entity.AbTestEntity
import com.torrevik.data.models.AbTest
import com.torrevik.data.models.TestGroup

class AbTestMapper : EntityMapper<AbTestEntity, AbTest> {
  /**
   * Throws if testName or groupName is null.
   */
  override fun toBo(entity: AbTestEntity): AbTest {
    return AbTest(
        entity.testName!!,
        TestGroup(entity.groupName!!, entity.metaData)
    )
  }

  override fun toEntity(bo: AbTest): AbTestEntity {
    return AbTestEntity(
        testName = bo.testName,
      groupName = bo.group.groupName,
      metaData = bo.group.metaData
    )
  }
}
