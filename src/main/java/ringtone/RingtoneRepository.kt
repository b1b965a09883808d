/*
 * Thin suspend layer over RingtoneDao; each call returns the DAO's result unchanged and adds no
 * threading of its own.
 */
package ringtone

/**
 * Passes the custom-ringtone operations through to the DAO.
 */
class RingtoneRepository(@JvmField val ringtoneDao: RingtoneDao) {
    suspend fun insert(ringtone: RingtoneEntity): Long = ringtoneDao.insert(ringtone)

    suspend fun getAll(): List<RingtoneEntity> = ringtoneDao.getAll()

    suspend fun deleteById(id: Int) = ringtoneDao.deleteById(id)

}
