/*
 * Combines readPacketData and writePacketData so one type handles both packet directions.
 */
package com.ixnotec.vlibmc.io.network;

public interface IHandlePacketData extends IReadPacketData, IWritePacketData {

}
