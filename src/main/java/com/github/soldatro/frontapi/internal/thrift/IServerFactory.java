package com.github.soldatro.frontapi.internal.thrift;

import org.apache.thrift.TException;
import org.apache.thrift.server.TServer;

/**
 * Factory to create a thrift server to listen on a port.
 * 
 * 
 */
public interface IServerFactory {
    /**
     * Create a new custom thrift server.
     * 
     * @return
     * @throws TException
     */
    TServer createServer() throws TException;
}
